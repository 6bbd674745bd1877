/*
 * Renders the article's HTML to styled text and splits it into paragraphs at each blank line. Each
 * paragraph yields its picture cards first, then its text card, so a picture inside a paragraph
 * comes out before that paragraph's words.
 */
package com.brarofen.nirvana.html;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.brarofen.api.proto.Entity;
import com.brarofen.api.proto.Image;
import com.brarofen.api.proto.TemplateTypeEnum.TemplateType;
import com.brarofen.nirvana.EntityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns an article's HTML body (its content's html) into the cards of the article page: a text
 * card (1015, TextHolder) per paragraph and an image card (1014, ImageViewHolder) per picture, in
 * the order they stand, each with the article as parent.
 */
public class HtmlModelParser {

  private static final String PARAGRAPH_BREAK = "\n\n";

  public static List<EntityModel> parse(EntityModel article) {
    List<EntityModel> models = new ArrayList<EntityModel>();
    // An article with no content or empty html gets an empty list, never null.
    if (article.getContent() == null || TextUtils.isEmpty(article.getContent().html)) {
      return models;
    }
    Spanned body = Html.fromHtml(article.getContent().html);
    String text = body.toString();
    int start = 0;
    // For text "A\n\nB", the first pass takes 0 to 1 ("A") and start becomes 3; the second pass
    // finds no break, takes 3 to 4 ("B"), and start becomes 6, which ends the loop.
    while (start < text.length()) {
      int end = text.indexOf(PARAGRAPH_BREAK, start);
      if (end < 0) {
        end = text.length();
      }
      // A picture stands in the text as one object character carrying an ImageSpan.
      for (ImageSpan picture : body.getSpans(start, end, ImageSpan.class)) {
        // Only the span's source URL is kept, so the image card has no size or colour.
        Image image = new Image.Builder().url(picture.getSource()).build();
        add(models, article, new Entity.Builder().template_type(TemplateType.TYPE_1014)
            .images(Collections.singletonList(image)));
      }
      // The object characters are dropped first, so a paragraph holding only pictures trims to
      // empty and gets no text card.
      String paragraph = text.substring(start, end).replace("\uFFFC", "").trim();
      if (!paragraph.isEmpty()) {
        add(models, article, new Entity.Builder().template_type(TemplateType.TYPE_1015)
            .description(paragraph));
      }
      // Steps past the two break characters. After the last paragraph, end is text.length(), so
      // start passes the length and the loop stops.
      start = end + PARAGRAPH_BREAK.length();
    }
    return models;
  }

  private static void add(List<EntityModel> models, EntityModel article, Entity.Builder block) {
    EntityModel model = new EntityModel(block.build());
    model.setParent(article);
    models.add(model);
  }
}
