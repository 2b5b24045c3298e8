/*
 * Binds a RecyclerView of font samples taken from FontLoader. Each row renders either the font's
 * name or a sample string in its own asset typeface, sized to fit. The selected row gets a thicker
 * frame, and locked rows get a lock overlay. One shared FontItemClickListener handles taps; it
 * reads the position from the view tag set during binding and reports through
 * FontSelectionListener. A row is locked when its position is at or past lockFrom and the
 * show_font preference is false.
 */
package com.jaldador.wallpaper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    /**
     * The constructor fixes textSize at 15 and minHeight at 30. lockFrom is the first position
     * that can be locked.
     */
    int textSize, minHeight, lockFrom;
    Context context;
    /**
     * The position drawn with 5-pixel padding. FontItemClickListener changes it on an unlocked
     * tap.
     */
    int selectedIndex = 0;

    FontLoader fontSource;
    /**
     * One instance serves every row, so it finds the position from the view tag rather than
     * holding one.
     */
    private View.OnClickListener itemClickListener = new FontItemClickListener(this);

    /**
     * Assigned through setListener after construction. FontItemClickListener checks it before
     * choosing a font.
     */
    FontSelectionListener listener;

    FontAdapter(Context context, FontLoader fontSource, int lockAfter) {
        this.context = context;
        this.fontSource = fontSource;
        minHeight = 30;
        textSize = 15;
        this.lockFrom = lockAfter;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.font_picker_item, null);
        FontViewHolder holder = new FontViewHolder(view);
        // The listener is attached once per holder. The tag set on each bind tells it which
        // position the holder currently shows.
        holder.fontView.setOnClickListener(this.itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        String path = fontSource.getFontPath(position);
        // Creates a new Typeface from the asset on every bind.
        Typeface tf = Typeface.createFromAsset(this.context.getAssets(), path);

        Paint mTextPaint = new Paint();
        mTextPaint.setTextSize(this.textSize);
        mTextPaint.setTypeface(tf);

        Rect textBounds = new Rect();

        String temp = "QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfghjklzxcvbnm";
        // Measures the whole upper- and lower-case alphabet at textSize, so the height covers the
        // face's tallest and deepest letters at that size.
        mTextPaint.getTextBounds(temp,0,temp.length(), textBounds);

        int fontSize = textBounds.height();
        // Tall faces are scaled down, e.g. bounds height 40 with minHeight 30 gives 30*25/40 = 18
        // dip (integer division). Shorter faces take textSize dip, also on a recycled row.
        if (fontSize >= minHeight) {
            fontSize = ((minHeight * 25) / fontSize);
            holder.fontView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        } else {
            holder.fontView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
        }

        holder.fontView.setTypeface(tf, Typeface.NORMAL);

        // Type 0 shows the file name. The other codes belong to FontLoader's MONOGRAM entries and
        // show fixed samples that differ in their leading character.
        if (fontSource.getFontType(position) == 0) {
            holder.fontView.setText(fontNameOf(path));
        } else {
            if (fontSource.getFontType(position) == 1) {
                holder.fontView.setText("aS4");
            } else if (fontSource.getFontType(position) == 11) {
                holder.fontView.setText("/aS4");
            } else if (fontSource.getFontType(position) == 111) {
                holder.fontView.setText("<aS4");
            } else if (fontSource.getFontType(position) == 1111) {
                holder.fontView.setText("?aS4");
            } else if (fontSource.getFontType(position) == 11111) {
                holder.fontView.setText(">aS4");
            } else if (fontSource.getFontType(position) == 2) {
                holder.fontView.setText("aS");
            } else if (fontSource.getFontType(position) == 22) {
                holder.fontView.setText("/aS");
            } else if (fontSource.getFontType(position) == 222) {
                holder.fontView.setText("<aS");
            } else if (fontSource.getFontType(position) == 2222) {
                holder.fontView.setText(">aS");
            }
        }

        // Selection is shown only through padding: 5 pixels for the selected row and 1 for the
        // others. Padding is set on every bind because holders are recycled.
        if (this.selectedIndex == position) {
            holder.mainFrame.setPadding(5, 5, 5, 5);
        } else {
            holder.mainFrame.setPadding(1, 1, 1, 1);
        }
        // FontItemClickListener reads this tag back to learn which font was tapped.
        holder.fontView.setTag(position);

        AppPreferences settings = new AppPreferences(context);
        // Same rule FontItemClickListener uses for taps, so the icon and the tap agree. For
        // example, with lockFrom 3 the icon is hidden on positions 0 to 2, and shown from 3 on
        // unless show_font is true.
        if (settings.isShowFont() || lockFrom > position) {
            holder.lockView.setVisibility(View.GONE);
        } else {
            holder.lockView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gets font name from path
     */
    private String fontNameOf(String path) {
        // Returns the last path segment up to its first dot, so "fonts/Bold-Face.ttf" gives
        // "Bold-Face". "Font" is kept if splitting throws.
        String fontName = "Font";
        try {
            String temp[] = path.split("/");
            // Pattern.quote is needed because split takes a regex, in which a bare "." matches any
            // character.
            fontName = temp[temp.length - 1].split(Pattern.quote("."))[0];
        } catch (Exception e) {
        }

        return fontName;
    }

    @Override
    public int getItemCount() {
        return this.fontSource.getCount();
    }

    public void setListener(FontSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder class for font grid view
     */
    static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView fontView;
        private FrameLayout mainFrame;
        public LinearLayout lockView;

        public FontViewHolder(View v) {
            super(v);
            this.fontView = (TextView) v.findViewById(R.id.tv_font);
            this.lockView = (LinearLayout) v.findViewById(R.id.ivLock);
            this.mainFrame = (FrameLayout) v.findViewById(R.id.flMain);
        }
    }

    /**
     * Implemented by the screen that uses this adapter. onFontChosen receives the asset path and
     * FontLoader type code; onLocked is called for a tap on a locked row.
     */
    public interface FontSelectionListener {
        public void onFontChosen(String path, int type);

        public void onLocked();
    }
}
