/*
 * AccountApi.fetchFields sends these in lowercase, as "basic" and "basic_social".
 */
package com.brarofen.account.dto;

/**
 * The parts of a profile a request asks the server for.
 */
public enum FIELDS {
  BASIC, BASIC_SOCIAL
}
