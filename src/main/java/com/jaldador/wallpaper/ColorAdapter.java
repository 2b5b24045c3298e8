/*
 * Shows a palette of colors from the R.array.colors string array as outlined rectangle swatches.
 * Each bind builds a GradientDrawable filled with the color and stroked in a darker shade. It pads
 * the selected swatch by 5 px and stores the color int in the view's tag. ColorClickListener reads
 * that tag, updates selectedIndex, calls the OnColorSelectedListener if one is set and rebinds the
 * list.
 */
package com.jaldador.wallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {
    /**
     * Parsed color ints in array order, so an adapter position indexes this list directly.
     */
    protected List<Integer> colors = new ArrayList<>();
    OnColorSelectedListener listener;
    /**
     * Index of the highlighted swatch. It starts at 0 and is set by ColorClickListener before the
     * list is rebound.
     */
    int selectedIndex = 0;

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColorHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        bindColor(holder, position);
    }

    public ColorAdapter(Context ctx) {
        // Each entry goes through Color.parseColor, so it must be in a form that method accepts,
        // such as #RRGGBB. A malformed entry throws IllegalArgumentException and stops
        // construction.
        String[] arr = ctx.getResources().getStringArray(R.array.colors);
        for (int i = 0; i < arr.length; i++) {
            this.colors.add(Color.parseColor(arr[i]));
        }
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    static class ColorHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView circleView;

        public ColorHolder(View v) {
            super(v);
            this.container = (LinearLayout) v.findViewById(R.id.llMain);
            this.circleView = (ImageView) v.findViewById(R.id.circle_view);
        }
    }

    public ColorHolder createColorHolder(ViewGroup parentViewHolder, int type) {
        // Inflated with a null parent, so layout attributes on the item's root that depend on a
        // parent are not applied.
        View view = View.inflate(parentViewHolder.getContext(), R.layout.color_picker_item, null);
        return new ColorHolder(view);
    }

    public void bindColor(ColorHolder holder, int position) {
        int color = this.colors.get(position);
        Drawable drawable = createSwatch(holder, position, color);
        holder.circleView.setImageDrawable(drawable);
        int padding = 0;
        // Only the swatch at selectedIndex gets 5 px of padding on each side; every other swatch
        // is reset to 0 when it is bound.
        if (this.selectedIndex == position) {
            padding = 5;
        }
        holder.container.setPadding(padding, padding, padding, padding);
        holder.circleView.setOnClickListener(new ColorClickListener(this, position));
        // The tag holds the color int that ColorClickListener casts back with (int), so it must
        // stay an Integer.
        holder.circleView.setTag(color);
    }

    protected Drawable createSwatch(ColorHolder holder, int position, int color) {
        Resources resources = holder.circleView.getContext().getResources();
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // Outline uses a darker shade of the swatch color
        int strokeColor = Color.rgb((Color.red(color) * 192) / 256, (Color.green(color) * 192) / 256, (Color.blue(color) * 192) / 256);
        shape.setColor(color);
        // The (int) cast truncates, so 1 dp gives 2 px at density 2.0 and 1 px at 1.5.
        shape.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, resources.getDisplayMetrics()), strokeColor);
        return shape;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }
}
