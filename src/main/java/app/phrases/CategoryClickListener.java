/*
 * Handles a tap on a category row: stores the row's position in CategoryAdapter.selectedCategory,
 * then starts Main2Activity with a cat_name extra.
 */
package app.phrases;

import android.content.Intent;
import android.view.View;

import welnera.tj.rukyrgyzphrasebook.Main2Activity;

public final class CategoryClickListener implements View.OnClickListener {
    public final int index;
    public final PhraseViewHolder viewHolder;
    public final Category item;

    public CategoryClickListener(int index, PhraseViewHolder viewHolder, Category item) {
        this.index = index;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    public void onClick(View view) {
        CategoryAdapter.selectedCategory = this.index;
        // The extra joins title and subtitle, e.g. "Food" and "Еда" give "Food - Еда".
        viewHolder.itemView.getContext().startActivity(new Intent(viewHolder.itemView.getContext(), Main2Activity.class).putExtra("cat_name", item.title + " - " + item.subtitle));
    }
}
