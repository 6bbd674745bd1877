/*
 * Expands the first entity model of a page into article rows: an optional cover row, a title row
 * of type 1012, the body parsed from its HTML, its attachments, and a closing row of type 1032.
 * Only data.get(0) is read, so any further models are dropped, and an empty input gives an empty
 * list.
 */
package com.brarofen.launcher_lite.processor;

import com.brarofen.api.proto.ContentTypeEnum.ContentType;
import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.base.config.GlobalConfig;
import com.brarofen.base.utils.CollectionUtils;
import com.brarofen.image.ImageUrlUtils;
import com.brarofen.launcher_lite.model.LLModel;
import com.brarofen.nirvana.EntityModel;
import com.brarofen.nirvana.html.HtmlModelParser;
import com.brarofen.nirvana.model.ImageInfo;
import com.brarofen.nirvana.model.ImageCopyBuilder;

import java.util.ArrayList;
import java.util.List;

public class EntityCardProcessor implements com.brarofen.nirvana.framework.network.page.DataProcessor<EntityModel> {

  @Override
  public List<EntityModel> process(List<EntityModel> data) {
    List<EntityModel> list = new ArrayList<EntityModel>();

    if (!CollectionUtils.isEmpty(data)) {
      EntityModel model = data.get(0);
      // A cover row is emitted only when the article has images. The URL is resolved with the app
      // context before it is put into a copied ImageInfo.
      if (!model.getImages().isEmpty()) {
        ImageInfo imageCover = (ImageInfo) model.getImages().get(0);
        imageCover = new ImageCopyBuilder(imageCover).withUrl(ImageUrlUtils.resolveUrl(GlobalConfig.getAppContext(), imageCover.getUrl(), true)).build().build();
        list.add(buildCoverModel(model, imageCover));
      }
      LLModel titleModel = new LLModel(model.getEntity());
      titleModel.setTemplateType(1012);
      // The title row reuses the article's entity, but with an empty title and no action.
      titleModel.setTitle("");
      titleModel.setAction(null);
      list.add(titleModel);
      list.addAll(HtmlModelParser.parse(model));
      list.addAll(convertAttachments(model));
      // The end row wraps a new empty Entity and carries only its template type.
      EntityModel endModel = new EntityModel(new Entity.Builder().build());
      endModel.setTemplateType(1032);
      list.add(endModel);
    }
    return list;
  }

  /**
   * Builds a cover row whose entity holds only the ARTICLE_COVER template and the FEED content
   * type, with the single resolved image and the article set as parent.
   */
  private EntityModel buildCoverModel(EntityModel article, ImageInfo cover) {
    List<ImageInfo> imageList = new ArrayList<ImageInfo>();
    imageList.add(cover);
    Entity entity = new Entity.Builder().
        template_type(TemplateType.ARTICLE_COVER).
        content_type(ContentType.FEED).build();
    EntityModel coverModel = new EntityModel(entity);
    coverModel.setImages(imageList);
    coverModel.setParent(article);
    return coverModel;
  }

  /**
   * Turns each article option into a row whose parent is the article. Type 17 is rebuilt as
   * ARTICLE_APP_ATTACH and VIDEO_ATTACH as ARTICLE_VIDEO_ATTACH; other options are added as they
   * are.
   */
  protected List<EntityModel> convertAttachments(EntityModel article) {
    List<EntityModel> list = new ArrayList<EntityModel>();
    if (!CollectionUtils.isEmpty(article.getOptions())) {
      for (EntityModel model : (List<EntityModel>) article.getOptions()) {
        if (model.getTemplateType() == 17) {
          Entity entity = new Entity.Builder(model.getEntity()).template_type(TemplateType.ARTICLE_APP_ATTACH).build();
          model = new EntityModel(entity);
        }
        if (model.getTemplateType() == TemplateType.VIDEO_ATTACH.getValue()) {
          Entity entity = new Entity.Builder(model.getEntity()).template_type(TemplateType.ARTICLE_VIDEO_ATTACH).build();
          model = new EntityModel(entity);
        }
        model.setParent(article);
        list.add(model);
      }
    }
    return list;
  }

  @Override
  public void reset() {
  }

}
