package app.nav.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.r.c.q;
import b.r.c.v;

import c.d.b.t;
import c.d.b.x;

import org.fenbevo.tsena.R;
import org.fenbevo.tsena.models.Entana;

public class EntanaListAdapter extends v<Entana, EntanaListAdapter.EntanaViewHolder> {
    /**
     * b decides whether two rows are the same item, by id alone; a decides whether its shown
     * content changed, by id, title and date.
     */
    public static final q.d_2<Entana> diffCallback = new q.d_2<Entana>() {
        public boolean a(Entana entana, Entana entana2) {
            // Any null id, title or date on the first item throws NullPointerException during
            // diffing.
            return entana.getId().equals(entana2.getId()) && entana.getTitle().equals(entana2.getTitle()) && entana.getDate().equals(entana2.getDate());
        }

        public boolean b(Entana entana, Entana entana2) {
            return entana.getId().equals(entana2.getId());
        }
    };

    public EntanaListAdapter() {
        super(diffCallback);
    }

    public EntanaViewHolder q(ViewGroup viewGroup, int i) {
        return new EntanaViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_entana_pdf, viewGroup, false));
    }

    public void o(EntanaViewHolder entanaViewHolder, int i) {
        Entana entana = c_4.f.get(i);
        entanaViewHolder.titleView.setText(entana.getTitle());
        entanaViewHolder.idView.setText(entana.getId());
        // The photo is loaded through the shared image loader and scaled to 60 by 60 before going
        // into the row's image view.
        x request = t.d().e(entana.getPhoto());
        request.b.a(60, 60);
        request.a();
        request.b(entanaViewHolder.imageView, null);
    }

    public class EntanaViewHolder extends RecyclerView.a0 {
        public TextView idView;
        public TextView titleView;
        public ImageView imageView;

        public EntanaViewHolder(View view) {
            super(view);
            idView = (TextView) view.findViewById(R.id.txt_id);
            titleView = (TextView) view.findViewById(R.id.txt_title);
            imageView = (ImageView) view.findViewById(R.id.img_article);
        }
    }
}
