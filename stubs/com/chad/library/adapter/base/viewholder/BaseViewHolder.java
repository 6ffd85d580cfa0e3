/*
 * Stand-in for BRVAH's BaseViewHolder (the library is not served): finds the item's views by id
 * and sets their text or image, each setter returning the holder for chaining.
 */
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    public <V extends View> V getView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public BaseViewHolder setText(@IdRes int id, CharSequence text) {
        this.<TextView>getView(id).setText(text);
        return this;
    }

    public BaseViewHolder setText(@IdRes int id, @StringRes int resId) {
        this.<TextView>getView(id).setText(resId);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int id, @DrawableRes int resId) {
        this.<ImageView>getView(id).setImageResource(resId);
        return this;
    }
}
