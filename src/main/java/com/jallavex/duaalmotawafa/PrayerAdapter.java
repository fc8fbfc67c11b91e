/*
 * Binds each prayer of one list to a text row and keeps this adapter's own selection of tapped
 * prayers, which it highlights. A tap toggles the prayer, redraws that row, points the shared copy
 * button at this adapter's selection and shows the button only while that selection is non-empty.
 * Copying walks the whole list, so the clipboard text follows list order rather than tap order.
 * clearSelectedPrayers empties the selection and hides the button.
 */
package com.jallavex.duaalmotawafa;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one row per prayer of a page. Tapped rows are selected, and the screen's copy button,
 * shared by every page, puts the selected prayers on the clipboard.
 */
public class PrayerAdapter extends RecyclerView.Adapter<PrayerAdapter.PrayerViewHolder> {

    /**
     * Rows map to this list by index, and both binding and getItemCount read the list passed to
     * the constructor directly.
     */
    private ArrayList<PrayerModel> prayers;
    /**
     * PrayerModel does not override equals, so contains and remove match by object identity: two
     * prayers with equal text are selected separately.
     */
    private ArrayList<PrayerModel> selectedPrayers = new ArrayList<>();
    private Context context;
    /**
     * The same button may be handed to several adapters, and each of them replaces its click
     * listener when one of its rows is tapped.
     */
    private Button copy_fab;

    public PrayerAdapter(ArrayList<PrayerModel> prayers, Context context, Button copy_fab) {
        this.prayers = prayers;
        this.context = context;
        this.copy_fab = copy_fab;
    }

    public static class PrayerViewHolder extends RecyclerView.ViewHolder {
        TextView prayerText;

        public PrayerViewHolder(TextView itemView) {
            super(itemView);
            prayerText = itemView;
        }
    }

    @Override
    public PrayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The cast requires
        // prayer_row's root view to be a TextView.
        TextView row = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.prayer_row, parent, false);
        return new PrayerViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final PrayerViewHolder holder, int position) {
        final PrayerModel prayer = prayers.get(position);
        holder.prayerText.setText(prayer.getPrayer());
        // The background is set on every bind because holders are recycled. Without the
        // transparent branch, a reused row would keep an earlier row's highlight.
        holder.prayerText.setBackgroundColor(selectedPrayers.contains(prayer)
                ? ContextCompat.getColor(context, R.color.selected_prayer) : Color.TRANSPARENT);
        holder.prayerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the prayer was absent, so this one call toggles the
                // prayer in either direction.
                if (!selectedPrayers.remove(prayer)) {
                    selectedPrayers.add(prayer);
                }
                // The holder's current position is read here rather than the bind-time position,
                // which can be stale by the time of the click.
                notifyItemChanged(holder.getAdapterPosition());
                // Every page holds the same button, so the page tapped last decides what it copies.
                copy_fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copySelectedPrayers();
                    }
                });
                // Visibility reflects only this adapter's selection, even if another page still
                // has prayers selected.
                copy_fab.setVisibility(selectedPrayers.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return prayers.size();
    }

    /**
     * Puts the selected prayers' texts on the clipboard in list order, one a line.
     */
    private void copySelectedPrayers() {
        ArrayList<String> texts = new ArrayList<>();
        // The loop runs over the full list rather than the selection. For example, tapping row 2
        // and then row 1 still copies "row1\nrow2".
        for (PrayerModel prayer : prayers) {
            if (selectedPrayers.contains(prayer)) {
                texts.add(prayer.getPrayer());
            }
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("prayers", TextUtils.join("\n", texts)));
    }

    /**
     * notifyDataSetChanged rebinds every row, so all highlights drop. The button is hidden
     * whatever other adapters still hold.
     */
    public void clearSelectedPrayers() {
        selectedPrayers.clear();
        notifyDataSetChanged();
        copy_fab.setVisibility(View.GONE);
    }
}
