/*
 * Shows the Entana records of a Firestore query as RecyclerView rows. onCreateViewHolder inflates
 * row_entana through inflateViewHolder, and the holder looks up its views once and attaches its
 * click and long-click listeners. onBindViewHolder casts the holder and model and passes them to
 * bindEntana, which fills the three texts, loads the photo and sets the row background from the
 * selected flag. Holders are recycled across items, so bindEntana must reset any visual state an
 * earlier item left on the view.
 */
package org.fenbevo.tsena.adapters;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.nav.listeners.EntanaClickListener;
import app.nav.listeners.EntanaLongClickListener;

import org.fenbevo.tsena.R;
import org.fenbevo.tsena.models.Entana;
import org.fenbevo.tsena.utils.DateUtils;

public class EntanaAdapter extends FirestoreRecyclerAdapter {

    public EntanaAdapter.OnItemClickListener itemClickListener;
    public EntanaAdapter.OnItemLongClickListener itemLongClickListener;

    public EntanaAdapter(@NonNull FirestoreRecyclerOptions options) {
        super(options);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull Object model) {
        // The casts assume the options were built for Entana models and that the holder came from
        // inflateViewHolder; anything else throws ClassCastException here.
        bindEntana((EntanaAdapter.EntanaViewHolder) holder, (Entana) model);
    }

    public EntanaAdapter.EntanaViewHolder inflateViewHolder(final ViewGroup parent) {
        // Passing attachToRoot false gives the row the parent's layout params but leaves attaching
        // it to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_entana, parent, false);
        return new EntanaAdapter.EntanaViewHolder(view);
    }

    public void bindEntana(final EntanaAdapter.EntanaViewHolder holder, final Entana entana) {
        holder.titleText.setText(entana.getTitle());
        holder.dateText.setText(DateUtils.formatDate(entana.getDate()));
        holder.idText.setText(entana.getId());
        // findViewById returns null when row_entana has no img_article view, and the photo step is
        // then skipped.
        if (holder.photoImage != null) {
            RequestCreator load = Picasso.get().load(entana.getPhoto());
            // Picasso decodes the image at 60 by 60 pixels, noFade shows it without the fade-in,
            // and the null callback asks for no completion notice.
            load.resize(60, 60);
            load.noFade();
            load.into(holder.photoImage, null);
        }
        // A recycled holder left red by a selected item gets the plain row background back.
        if (entana.getSelected() != null && entana.getSelected()) {
            holder.itemView.setBackgroundColor(Color.RED);
        } else if (holder.itemView.getBackground() instanceof ColorDrawable) {
            holder.itemView.setBackgroundResource(R.drawable.bg_entana_off);
        }
    }

    public class EntanaViewHolder extends RecyclerView.ViewHolder {

        public TextView idText;
        public TextView dateText;
        public TextView titleText;
        public ImageView photoImage;
        /**
         * Lets code that holds only a holder reach the adapter that created it.
         */
        public EntanaAdapter adapter = EntanaAdapter.this;

        public EntanaViewHolder(@NonNull View itemView) {
            super(itemView);

            idText = itemView.findViewById(R.id.txt_id);
            dateText = itemView.findViewById(R.id.txt_date);
            titleText = itemView.findViewById(R.id.txt_title);
            photoImage = itemView.findViewById(R.id.img_article);

            // The listeners are attached once per inflated view, not on every bind, and receive
            // this holder rather than an item.
            itemView.setOnClickListener(new EntanaClickListener(this));

            itemView.setOnLongClickListener(new EntanaLongClickListener(this));

        }

    }

    public interface OnItemClickListener {
    }

    public interface OnItemLongClickListener {
    }

}
