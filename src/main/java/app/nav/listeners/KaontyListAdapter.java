/*
 * Shows Kaonty rows in a RecyclerView through ListAdapter diffing keyed on rowcol. Each row shows
 * antony and daty, plus only those miditra and mivoaka amounts that are non-empty, with mivoaka
 * prefixed by a minus sign.
 */
package app.nav.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import org.fenbevo.tsena.R;
import org.fenbevo.tsena.models.Kaonty;

public class KaontyListAdapter extends ListAdapter<Kaonty, KaontyListAdapter.KaontyViewHolder> {
    /**
     * areItemsTheSame treats rows with equal rowcol as one item; areContentsTheSame also compares
     * daty, antony and both amounts.
     */
    public static final DiffUtil.ItemCallback<Kaonty> diffCallback = new DiffUtil.ItemCallback<Kaonty>() {
        public boolean areContentsTheSame(@NonNull Kaonty kaonty, @NonNull Kaonty kaonty2) {
            // Rowcol, daty and antony must be non-null since equals is called on them, while the
            // amounts go through Objects.equals so null on both sides counts as equal.
            return kaonty.getRowcol().equals(kaonty2.getRowcol()) && kaonty.getDaty().equals(kaonty2.getDaty()) && kaonty.getAntony().equals(kaonty2.getAntony()) && Objects.equals(kaonty.getMiditra(), kaonty2.getMiditra()) && Objects.equals(kaonty.getMivoaka(), kaonty2.getMivoaka());
        }

        public boolean areItemsTheSame(@NonNull Kaonty kaonty, @NonNull Kaonty kaonty2) {
            return kaonty.getRowcol().equals(kaonty2.getRowcol());
        }
    };

    public KaontyListAdapter() {
        super(diffCallback);
    }

    @NonNull
    public KaontyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new KaontyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_kaonty, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull KaontyViewHolder kaontyViewHolder, int position) {
        Kaonty kaonty = getItem(position);
        kaontyViewHolder.antonyView.setText(kaonty.getAntony());
        kaontyViewHolder.datyView.setText(kaonty.getDaty());
        // Null or empty amounts hide their view and non-empty ones show it; both branches set
        // visibility because recycled rows keep their last state.
        if (kaonty.getMiditra() == null || kaonty.getMiditra().equals("")) {
            kaontyViewHolder.miditraView.setVisibility(View.GONE);
        } else {
            kaontyViewHolder.miditraView.setVisibility(View.VISIBLE);
            kaontyViewHolder.miditraView.setText(kaonty.getMiditra());
        }
        if (kaonty.getMivoaka() == null || kaonty.getMivoaka().equals("")) {
            kaontyViewHolder.mivoakaView.setVisibility(View.GONE);
            // Returning here skips setting text, so a hidden mivoaka view keeps whatever text it
            // last showed.
            return;
        }
        kaontyViewHolder.mivoakaView.setVisibility(View.VISIBLE);
        // Example: a mivoaka of "2500" is shown as "-2500", while miditra is shown unsigned.
        kaontyViewHolder.mivoakaView.setText(String.format("-%s", new Object[]{kaonty.getMivoaka()}));
    }

    public class KaontyViewHolder extends RecyclerView.ViewHolder {
        public TextView antonyView;
        public TextView datyView;
        public TextView miditraView;
        public TextView mivoakaView;

        public KaontyViewHolder(View view) {
            super(view);
            // Looks up the four text views once per holder so binding does not search the layout
            // again.
            antonyView = view.findViewById(R.id.txt_antony);
            miditraView = view.findViewById(R.id.txt_miditra);
            mivoakaView = view.findViewById(R.id.txt_mivoaka);
            datyView = view.findViewById(R.id.txt_daty);
        }
    }
}
