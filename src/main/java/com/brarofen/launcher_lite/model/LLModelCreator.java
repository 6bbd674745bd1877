/*
 * Rebuilds an LLModel from a parcel written by LLModel.writeToParcel. It parses the entity bytes
 * with Wire, then reads groupId, packageNames, style and the two flags, in that order.
 */
package com.brarofen.launcher_lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.wire.Wire;
import com.brarofen.api.proto.Entity;

import java.io.IOException;

final class LLModelCreator implements Parcelable.Creator<LLModel> {

  @Override
  public LLModel createFromParcel(Parcel parcel) {
    return createModel(parcel);
  }

  @Override
  public LLModel[] newArray(int size) {
    return newModelArray(size);
  }

  public LLModel createModel(Parcel parcel) {
    byte[] data = parcel.createByteArray();
    Entity entity;
    LLModel model;
    try {
      // If parsing fails, the stack trace is printed and null is returned, leaving the remaining
      // fields unread in the parcel.
      entity = new Wire().parseFrom(data, Entity.class);
      model = new LLModel(entity);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    model.groupId = parcel.readInt();
    // Reads the names into the model's already-created list instead of allocating a new one.
    parcel.readStringList(model.packageNames);
    model.style = parcel.readInt();
    // Its size matches the two-element array that writeToParcel writes.
    boolean[] boolValues = new boolean[2];
    parcel.readBooleanArray(boolValues);
    model.userCreated = boolValues[0];
    model.followed = boolValues[1];
    return model;
  }

  public LLModel[] newModelArray(int size) {
    return new LLModel[size];
  }
}
