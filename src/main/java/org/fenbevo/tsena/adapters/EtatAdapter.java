/*
 * Shows the Etat records of a Firestore query as rows, each with a name and a background taken
 * from the record's colour string. Rows are inflated from row_etat, and onBindViewHolder casts the
 * holder and model and hands them to bindEtat. Only each row's open button gets a click listener.
 */
package org.fenbevo.tsena.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;

import app.nav.listeners.EtatClickListener;

import org.fenbevo.tsena.R;
import org.fenbevo.tsena.models.Etat;

public class EtatAdapter extends FirestoreRecyclerAdapter {

    public OnItemClickListener itemClickListener;

    public EtatAdapter(@NonNull FirestoreRecyclerOptions options) {
        super(options);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull Object model) {
        // The casts assume the options yield Etat models and the holder came from
        // inflateViewHolder, or a ClassCastException follows.
        bindEtat((EtatAdapter.EtatViewHolder) holder, (Etat) model);
    }

    public EtatAdapter.EtatViewHolder inflateViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_etat, parent, false);
        return new EtatAdapter.EtatViewHolder(view);
    }

    public void bindEtat(final EtatAdapter.EtatViewHolder holder, final Etat etat) {
        holder.titleText.setText(etat.getName());
        // Color.parseColor reads strings such as "#FF0000" as opaque red and throws
        // IllegalArgumentException for text it cannot parse. The background is set on every bind,
        // so a recycled row never keeps an earlier colour.
        holder.itemView.setBackgroundColor(Color.parseColor(etat.getColor()));
    }

    public class EtatViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public Button openButton;
        public EtatAdapter adapter = EtatAdapter.this;

        public EtatViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_id);
            openButton = itemView.findViewById(R.id.btn_open);

            // If row_etat has no btn_open view, openButton is null and this line throws
            // NullPointerException.
            openButton.setOnClickListener(new EtatClickListener(this));

         }

    }

    public interface OnItemClickListener {
    }

}
