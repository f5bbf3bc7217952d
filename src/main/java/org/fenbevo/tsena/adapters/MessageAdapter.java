/*
 * Shows Firestore messages as rows with date, sender name, text, a read mark and a profile image.
 * onCreateViewHolder inflates row_message, and onBindViewHolder casts the holder and model and
 * passes them to bindMessage. The read mark compares each message's readBy list with the uid field
 * set through setUid, so setUid has to run before rows are bound for the marks to reflect that id.
 */
package org.fenbevo.tsena.adapters;

import android.util.Log;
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

import app.nav.listeners.MessageClickListener;

import org.fenbevo.tsena.R;
import org.fenbevo.tsena.models.Message;
import org.fenbevo.tsena.utils.DateUtils;

public class MessageAdapter extends FirestoreRecyclerAdapter {

    public OnItemClickListener itemClickListener;
    /**
     * Null until setUid is called. Being public, it can also be written directly, which skips the
     * log line in setUid.
     */
    public String uid;

    public MessageAdapter(@NonNull FirestoreRecyclerOptions options) {
        super(options);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull Object model) {
        bindMessage((MessageAdapter.MessageViewHolder) holder, (Message) model);
    }

    public MessageAdapter.MessageViewHolder inflateViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_message, parent, false);
        return new MessageAdapter.MessageViewHolder(view);
    }


    /**
     * Rows already on screen keep their old read mark; only later binds see the new value.
     */
    public void setUid(String uid) {
        Log.d("MessageAdapter", "setUid: uid " + uid);
        this.uid = uid;
    }

    public void bindMessage(final MessageAdapter.MessageViewHolder holder, final Message message) {
        Log.d("MessageAdapter", "onBindViewHolder: uid " + uid);
        holder.messageText.setText(message.getMessage());
        holder.dateText.setText(DateUtils.formatDate(message.getDate()));
        holder.nameText.setText(message.getName());
        // A missing readBy list hides the mark. For example, with readBy holding "a" and "b", a
        // uid of "b" shows it and a uid of "c" hides it.
        if (message.getReadBy() != null && message.getReadBy().contains(this.uid)) {
            holder.readIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE frees the icon's space, and because both branches set the visibility, a
            // recycled row cannot keep the mark of an earlier message.
            holder.readIcon.setVisibility(View.GONE);
        }
        // Without a photo the previous image in a recycled row is cleared.
        if (message.getPhoto() != null) {
            final RequestCreator load = Picasso.get().load(message.getPhoto());
            // The profile image is decoded at 50 by 50 pixels and shown without the fade-in.
            load.resize(50, 50);
            load.noFade();
            load.into(holder.profileImage, null);
        } else {
            // Cancelling stops a load started by an earlier bind of this holder from filling the
            // view after it has been cleared.
            Picasso.get().cancelRequest(holder.profileImage);
            holder.profileImage.setImageDrawable(null);
        }
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView nameText;
        public TextView messageText;
        public ImageView readIcon, profileImage;
        public MessageAdapter adapter = MessageAdapter.this;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txt_date);
            nameText = itemView.findViewById(R.id.txt_name);
            messageText = itemView.findViewById(R.id.txt_message);
            readIcon = itemView.findViewById(R.id.img_read);
            profileImage = itemView.findViewById(R.id.img_profile);
            // The whole row is clickable, and the listener gets the holder rather than the
            // message.
            itemView.setOnClickListener(new MessageClickListener(this));

        }

    }

    public interface OnItemClickListener {
    }

}
