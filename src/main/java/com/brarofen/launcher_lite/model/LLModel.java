/*
 * Wraps an Entity and adds group, package, style and flag fields. When building, each sub-entity
 * becomes an LLModel child, and an ownerless feed under an app is owned by that app. Each
 * attachment becomes an LLModel option, with two view types remapped. Parcelling writes the entity
 * bytes followed by the extra fields, and LLModelCreator reads them back in the same order.
 */
package com.brarofen.launcher_lite.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarofen.api.proto.ContentTypeEnum;
import com.brarofen.api.proto.Entity;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.base.utils.StringUtil;
import com.brarofen.nirvana.EntityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LLModel extends EntityModel {

  // addition attributes
  public int localId = -1;
  public int groupId = -1;
  /**
   * Starts as an empty list because LLModelCreator reads the parcelled names into this existing
   * list.
   */
  public List<String> packageNames = new ArrayList<String>();
  public int style = -1;
  public boolean userCreated;
  public boolean followed;

  /**
   * Stays null until buildAttachments finds at least one attachment, so getOptions can return
   * null.
   */
  protected List<LLModel> attachments;

  public static final Parcelable.Creator<LLModel> CREATOR =
      new LLModelCreator();

  public LLModel() {
    // Builds from an empty Entity, so every entity field starts unset.
    super(new Entity.Builder().build());
  }

  public LLModel(Entity entity) {
    super(entity);
  }

  /**
   * Writes entity bytes, groupId, packageNames, style, then userCreated and followed;
   * LLModelCreator reads them back in this exact order. localId and attachments are not written.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByteArray(entityBuilder.build().toByteArray());
    parcel.writeInt(groupId);
    parcel.writeStringList(packageNames);
    parcel.writeInt(style);
    // The two flags go out as one two-element array, and the reader must allocate exactly two
    // slots to read them back.
    parcel.writeBooleanArray(new boolean[] {userCreated, followed});
  }

  @Override
  protected void buildSubItems() {
    if (CollectionUtils.isEmpty(entityBuilder.sub_entity)) {
      subItems = Collections.emptyList();
    } else {
      subItems = new ArrayList<LLModel>(entityBuilder.sub_entity.size());
      for (Entity subEntity : entityBuilder.sub_entity) {
        LLModel model = new LLModel(subEntity);
        // The parent is set before the owner check, because the check reads this model's own
        // content type.
        model.setParent(this);
        // A feed under an app that has no owner yet belongs to that app.
        if (model.getOwner() == null
                && model.getContentType() == ContentTypeEnum.ContentType.FEED
                && getContentType() == ContentTypeEnum.ContentType.APP) {
          model.setOwner(this);
        }
        subItems.add(model);
      }
    }
    // The stored list cannot be modified in either branch, so callers of getSubItems cannot add or
    // remove children.
    subItems = Collections.unmodifiableList(subItems);
  }
  
  @Override
  protected void buildAttachments() {
    if (!CollectionUtils.isEmpty(entityBuilder.attachment)) {
      List<LLModel> attachList = new ArrayList<LLModel>();
      for (Entity option : entityBuilder.attachment) {
        LLModel model = new LLModel(option);
        // Only view types 17 and 18 are remapped, to 1024 and 1028. Any other view type is kept as
        // it is.
        if (model.getViewType() == 17) {
          model.setViewType(1024);
        } else if (model.getViewType() == 18) {
          model.setViewType(1028);
        }
        attachList.add(model);
      }
      // Assigned only when attachments exist, so an empty attachment list leaves the previous
      // value unchanged.
      attachments = attachList;
    }
  }

  @Override
  public List<LLModel> getOptions() {
    return attachments;
  }

  @Override
  public List<LLModel> getSubItems() {
    return subItems;
  }

  public List<LLModel> getSubModels() {
    return subItems;
  }

  public String joinPackageNames() {
    // An empty list gives "", and ["a", "b"] gives "a,b".
    return CollectionUtils.isEmpty(packageNames) ? "" : StringUtil.join(packageNames, ",");
  }

}
