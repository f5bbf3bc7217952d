/*
 * Binds Firestore messages into row_message_detail rows with date, sender name, text, a small
 * profile image and an optional attached image. onCreateViewHolder inflates the row through
 * inflateViewHolder, and onBindViewHolder casts the holder and model and passes them to
 * bindMessage. Unlike the other adapters, it attaches no listeners and keeps no state of its own.
 * Each image view is either loaded or cleared on every bind, so no image carries over between
 * recycled rows.
 */
package org.fenbevo.tsena.adapters;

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

import org.fenbevo.tsena.R;
import org.fenbevo.tsena.models.Message;
import org.fenbevo.tsena.utils.DateUtils;

public class MessageRepliesAdapter extends FirestoreRecyclerAdapter {

    public MessageRepliesAdapter(@NonNull FirestoreRecyclerOptions options) {
        super(options);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull Object model) {
        // The casts assume Message models and holders built by inflateViewHolder, or
        // ClassCastException is thrown.
        bindMessage((MessageRepliesAdapter.MessageRepliesViewHolder) holder, (Message) model);
    }

    public MessageRepliesAdapter.MessageRepliesViewHolder inflateViewHolder(final ViewGroup parent) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message_detail, parent, false);
        return new MessageRepliesAdapter.MessageRepliesViewHolder(view);
    }

    public void bindMessage(final MessageRepliesAdapter.MessageRepliesViewHolder holder, final Message message) {
        holder.messageText.setText(message.getMessage());
        holder.dateText.setText(DateUtils.formatDate(message.getDate()));
        holder.nameText.setText(message.getName());
        // Without a profile photo, a recycled row's earlier image is cleared.
        if (message.getPhoto() != null) {
            RequestCreator load = Picasso.get().load(message.getPhoto());
            load.resize(50, 50);
            load.noFade();
            load.into(holder.profileImage, null);
        } else {
            // The pending request is cancelled first so a slow load from an earlier bind cannot
            // repaint the cleared view.
            Picasso.get().cancelRequest(holder.profileImage);
            holder.profileImage.setImageDrawable(null);
        }
        // The attached photo loads at full size, unlike the 50 by 50 profile image, and a row
        // without one is cleared too.
        if (message.getPhotoUrl() != null) {
            // getPhotoUrl is a separate field from getPhoto, so a message may carry a profile
            // photo, an attached image, both or neither.
            Picasso.get().load(message.getPhotoUrl()).into(holder.viewImage, null);
        } else {
            // As with the profile image, cancelling keeps a late load from an earlier message out
            // of this row.
            Picasso.get().cancelRequest(holder.viewImage);
            holder.viewImage.setImageDrawable(null);
        }
    }

    public class MessageRepliesViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView nameText;
        public TextView messageText;
        public ImageView profileImage, viewImage;

        /**
         * Views are looked up once per inflated row and reused on every later bind.
         */
        public MessageRepliesViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txt_date);
            nameText = itemView.findViewById(R.id.txt_name);
            messageText = itemView.findViewById(R.id.txt_message);
            profileImage = itemView.findViewById(R.id.img_profile);
            viewImage = itemView.findViewById(R.id.img_view);

         }

    }

}
