/*
 * Exposes how many data items an adapter holds, not counting its extra rows.
 */
package com.brarofen.nirvana.adapter;

/**
 * An adapter whose rows are items of a list, apart from the rows it adds around them.
 */
public interface DataAdapter {

  int getDataCount();
}
