/*
 * Turns URLs given by the content into absolute ones, through an implementation the app registers.
 */
package com.brarofen.nirvana.service;

/**
 * Makes a full URL of one the content gives, such as a relative next page; the app registers one.
 */
public interface UrlResolver {

  String resolve(String url);
}
