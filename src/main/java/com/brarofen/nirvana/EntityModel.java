/*
 * Turns one content-API Entity into an AppItem. The constructor copies the plain fields and
 * converts icon, images, top images, videos and badge through ModelConverter. It maps the entity's
 * action to an Action and wraps sub entities, attachments and the feed's provider as further
 * EntityModels. It keeps the original entity for the getters that read it, and a builder copy for
 * parceling. App detail and package name are set only when the entity carries app detail.
 */
package com.brarofen.nirvana;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarofen.api.proto.ContentTypeEnum.ContentType;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.nirvana.model.Action;
import com.brarofen.nirvana.model.AppItem;
import com.brarofen.nirvana.model.FeedInfo;
import com.brarofen.nirvana.model.NirvanaActionBuilder;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;

/**
 * The item model of one content-API Entity. The constructor copies the entity's fields into the
 * item's; setters change the item only, and the parcel carries the entity (EntityModelCreator).
 * The item's view type, the card a list shows it as, starts as the entity's template type (-1
 * without one).
 */
public class EntityModel extends AppItem implements Parcelable {

  /**
   * Recreates models from parcels; Parcelable needs a public static field of this name.
   */
  public static final Parcelable.Creator CREATOR = new EntityModelCreator();

  protected final Entity proto;
  /**
   * A builder seeded from the entity; in this class only writeToParcel reads it, and the item
   * setters never touch it.
   */
  protected final Entity.Builder entityBuilder;
  /**
   * The app that owns this item; null for an item that is its own app, as getAppModel shows.
   */
  protected EntityModel owner;
  protected String packageName;
  protected Object payload;

  public EntityModel(Entity entity) {
    proto = entity;
    entityBuilder = new Entity.Builder(entity);
    // The proto id is boxed, so a missing id becomes 0.
    id = entity.id == null ? 0 : entity.id;
    // Title and name both start as the entity title, and setTitle keeps them equal.
    title = name = entity.title;
    subtitle = entity.sub_title;
    description = entity.description;
    primary = ModelConverter.imageToModel(entity.icon);
    images = ModelConverter.imagesToModels(entity.images);
    topImages = ModelConverter.imagesToModels(entity.top_images);
    videos = ModelConverter.videosToModels(entity.videos);
    badgeImage = ModelConverter.imageToModel(entity.badge_image);
    badge = entity.badge;
    summary = entity.summary;
    url = entity.url;
    alias = entity.alias;
    // Example: an entity with template QUERY_HISTORY_KEYWORD gets that enum's numeric value; one
    // without a template gets -1, while getTemplate still reports the proto default.
    viewType = entity.template_type == null ? -1 : entity.template_type.getValue();
    cover = toAction(entity.action);
    // Both the detail and its app detail must be present; otherwise packageName stays null and no
    // app detail is made.
    if (entity.detail != null && entity.detail.app_detail != null) {
      packageName = entity.detail.app_detail.package_name;
      // Built after packageName is set, and given this model.
      appDetail = new EntityAppDetail(this);
    }
    Entity.FeedInfo feed = entity.feed_info;
    if (feed != null) {
      // The provider becomes a full EntityModel, so its own sub entities and attachments are built
      // too.
      feedInfo = new FeedInfo(feed.author_name, ModelConverter.imageToModel(feed.avatar),
          feed.provider == null ? null : new EntityModel(feed.provider), feed.publish_time,
          feed.channel_name);
      // The feed's publish time also becomes the item timestamp; without feed info the timestamp
      // is left unset.
      timestamp = feed.publish_time;
    }
    // These protected hooks run last in the constructor, so a subclass override runs before the
    // subclass's own field initializers.
    buildSubItems();
    buildAttachments();
  }

  private static Action toAction(Entity.Action action) {
    // A null action gives a null cover; otherwise type, intent, url and text are copied unchanged.
    return action == null ? null : new NirvanaActionBuilder().setType(action.type)
        .setIntent(action.intent).setUrl(action.url).setText(action.text).build();
  }

  /**
   * Sub entities become the sub items, with this model as their parent.
   */
  protected void buildSubItems() {
    List<EntityModel> models = new ArrayList<EntityModel>();
    // Each sub model builds its own sub items in turn, so the nesting goes as deep as the entity
    // tree.
    for (Entity subEntity : proto.sub_entity) {
      EntityModel model = new EntityModel(subEntity);
      model.setParent(this);
      models.add(model);
    }
    subItems = models;
  }

  /**
   * Attachment entities become the options.
   */
  protected void buildAttachments() {
    List<EntityModel> models = new ArrayList<EntityModel>();
    for (Entity attachment : proto.attachment) {
      // Attachments get no parent, unlike sub items.
      models.add(new EntityModel(attachment));
    }
    options = models;
  }

  public Entity getEntity() {
    return proto;
  }

  @Override
  public EntityModel getParent() {
    // buildSubItems sets each parent to an EntityModel, and this cast relies on every parent being
    // one.
    return (EntityModel) getParentItem();
  }

  public EntityModel getOwner() {
    return owner;
  }

  public void setOwner(EntityModel owner) {
    this.owner = owner;
  }

  /**
   * The app this item belongs to: its owner when it has one, else the item itself.
   */
  public EntityModel getAppModel() {
    return owner == null ? this : owner;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public String getIconUrl() {
    // Null when the converter produced no model for the entity's icon.
    return primary == null ? null : primary.getUrl();
  }

  public String getDetailPath() {
    return proto.detail_path;
  }

  public Entity.Content getContent() {
    return proto.content;
  }

  /**
   * The proto's default for an entity without one, as for the template.
   */
  public ContentType getContentType() {
    // Wire.get returns the default when the field is null, so a missing content type never reads
    // as null here.
    return Wire.get(proto.content_type, Entity.DEFAULT_CONTENT_TYPE);
  }

  public boolean isApp() {
    // Only APP and GAME count. A missing content type counts as not an app, because the raw field
    // is read here without the default getContentType applies.
    return proto.content_type == ContentType.APP || proto.content_type == ContentType.GAME;
  }

  public Integer getFlags() {
    return proto.flags;
  }

  /**
   * The template the server gave, whatever view type the item has since been given; the proto's
   * default for an entity without one (a model the app builds itself).
   */
  public TemplateType getTemplate() {
    return Wire.get(proto.template_type, Entity.DEFAULT_TEMPLATE_TYPE);
  }

  public String getCardType() {
    // The view type as text, so an entity without a template gives -1 as a string.
    return String.valueOf(viewType);
  }

  public int getTemplateType() {
    return viewType;
  }

  public void setTemplateType(int templateType) {
    // Changes only the card that is shown; getTemplate keeps returning the entity's own template.
    viewType = templateType;
  }

  public void setTemplateType(TemplateType templateType) {
    viewType = templateType.getValue();
  }

  public void setTitle(String title) {
    // Changes the item only; the entity's title and the parcel stay as they were.
    this.title = title;
    this.name = title;
  }

  public Object getPayload() {
    return payload;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the entity is written, so owner, payload, parent and any changes made through setters
    // are not in the parcel.
    dest.writeByteArray(entityBuilder.build().toByteArray());
  }
}
