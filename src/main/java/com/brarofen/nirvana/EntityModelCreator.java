/*
 * Parcelable creator that rebuilds an EntityModel from a parcel holding Wire-encoded Entity bytes.
 */
package com.brarofen.nirvana;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.wire.Wire;
import com.brarofen.api.proto.Entity;

import java.io.IOException;

final class EntityModelCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel source) {
    return parseEntity(source);
  }

  @Override
  public Object[] newArray(int size) {
    return newEntityArray(size);
  }

  public EntityModel parseEntity(Parcel source) {
    EntityModel entityModel = null;
    try {
      // Reads one byte array; on a parse IOException the stack trace is printed and null is
      // returned instead of a model.
      byte[] b = source.createByteArray();
      Entity entity = new Wire().parseFrom(b, Entity.class);
      entityModel = new EntityModel(entity);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return entityModel;
  }

  public EntityModel[] newEntityArray(int size) {
    return new EntityModel[size];
  }
}
