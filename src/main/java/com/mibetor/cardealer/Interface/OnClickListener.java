/*
 * Callback that passes a clicked item's id, category name and position.
 */
package com.mibetor.cardealer.Interface;

public interface OnClickListener {
    void OnClick(String id, String cat_name, int position);
}
