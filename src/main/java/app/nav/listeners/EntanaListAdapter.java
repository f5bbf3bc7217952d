/*
 * Shows Entana items in a RecyclerView, letting ListAdapter diff each submitted list with the
 * callback below so only changed rows are rebound. Each row is inflated from row_entana_pdf, and
 * binding fills its title and id text and loads the photo through Picasso.
 */
package app.nav.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.fenbevo.tsena.R;
import org.fenbevo.tsena.models.Entana;

public class EntanaListAdapter extends ListAdapter<Entana, EntanaListAdapter.EntanaViewHolder> {
    /**
     * areItemsTheSame decides whether two rows are the same item, by id alone; areContentsTheSame decides whether its shown
     * content changed, by id, title and date.
     */
    public static final DiffUtil.ItemCallback<Entana> diffCallback = new DiffUtil.ItemCallback<Entana>() {
        public boolean areContentsTheSame(@NonNull Entana entana, @NonNull Entana entana2) {
            // Example: two items with the same id and title but different dates are the same item
            // with changed contents, so the row is rebound in place rather than removed and
            // reinserted. All three getters must return non-null, since equals is called on them.
            return entana.getId().equals(entana2.getId()) && entana.getTitle().equals(entana2.getTitle()) && entana.getDate().equals(entana2.getDate());
        }

        public boolean areItemsTheSame(@NonNull Entana entana, @NonNull Entana entana2) {
            return entana.getId().equals(entana2.getId());
        }
    };

    public EntanaListAdapter() {
        super(diffCallback);
    }

    @NonNull
    public EntanaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the parent for layout parameters but without attaching, as RecyclerView
        // attaches rows itself.
        return new EntanaViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_entana_pdf, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull EntanaViewHolder entanaViewHolder, int position) {
        Entana entana = getItem(position);
        entanaViewHolder.titleView.setText(entana.getTitle());
        entanaViewHolder.idView.setText(entana.getId());
        // Loads the photo scaled to 60 by 60 pixels without the fade-in, and passes no completion
        // callback.
        RequestCreator request = Picasso.get().load(entana.getPhoto());
        request.resize(60, 60);
        request.noFade();
        request.into(entanaViewHolder.imageView, null);
    }

    public class EntanaViewHolder extends RecyclerView.ViewHolder {
        public TextView idView;
        public TextView titleView;
        public ImageView imageView;

        public EntanaViewHolder(View view) {
            super(view);
            idView = view.findViewById(R.id.txt_id);
            titleView = view.findViewById(R.id.txt_title);
            imageView = view.findViewById(R.id.img_article);
        }
    }
}
