/*
 * Binds a suggestion: the model's name becomes the title, and a click searches for that name
 * through SuggestClickListener.
 */
package com.brarofen.launcher_lite.search.suggest;

import com.brarofen.launcher_lite.R;
import com.brarofen.launcher_lite.card.LLModelCard;
import com.brarofen.launcher_lite.model.LLModel;

public class SuggestCard extends LLModelCard {
    @Override
    protected void bindModel(LLModel data) {
        this.query().find(R.id.title).text(data.getName());
        this.getView().setOnClickListener(new SuggestClickListener(this, data));
    }
}
