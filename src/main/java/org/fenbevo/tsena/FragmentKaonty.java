package org.fenbevo.tsena;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.a.b.o;
import c.a.b.p;
import c.a.b.x.b_2;
import c.a.b.x.d_2;
import c.a.b.x.g_2;
import c.c.a.b.j.e_2;
import c.c.a.b.j.h0;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import app.listeners.KaontyCallbackHolder;
import app.listeners.KaontyDataHolder;
import app.nav.listeners.KaontyListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.fenbevo.tsena.models.BaseFragment;
import org.fenbevo.tsena.models.Kaonty;

public class FragmentKaonty extends BaseFragment {

    public FragmentKaonty(){
        super();
    }
    public TextView outcomeView,incomeView,balanceView;
    public KaontyListAdapter adapter;
    public String kaontyJson="";
    public List<Kaonty> kontyList;
    public FirebaseAuth auth=FirebaseAuth.getInstance();
    public FirebaseFirestore db=FirebaseFirestore.c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signed-out users are sent to the account screen and nothing is loaded.
        if(!isLoggedIn())NavHostFragment.c(this).e(R.id.action_to_account,null);
        else {
            h0 userTask=(h0)db.a("users").h(auth.f.v()).d();
            userTask.c(c.c.a.b.j.l.a, new e_2<c.c.c.x.k>() {
                @Override
                public void a(c.c.a.b.j.j<c.c.c.x.k> task) {
                    if(task.o()){
                        // The user's "kaontyJson" field is used as the URL of the request below; a
                        // missing field makes toString throw before the null check.
                        kaontyJson=task.k().b("kaontyJson").toString();
                        if(kaontyJson!=null){
                            Context context = requireContext();

                            // A new request queue, with its own disk cache, is built for each load
                            // instead of being shared.
                            b_2 network = new b_2(new c.a.b.x.f_2());
                            // Instantiate the cache
                            c.a.b.x.k cacheLocation = new c.a.b.x.k(context.getApplicationContext());
                            p queue = new p(new d_2(cacheLocation), network);

                            // Stop any running dispatchers, then start fresh ones
                            c.a.b.d_2 cacheDispatcher = queue.i;
                            if (cacheDispatcher != null) {
                                cacheDispatcher.i = true;
                                cacheDispatcher.interrupt();
                            }
                            for (c.a.b.j networkDispatcher : queue.h) {
                                if (networkDispatcher != null) {
                                    networkDispatcher.i = true;
                                    networkDispatcher.interrupt();
                                }
                            }
                            queue.i = new c.a.b.d_2(queue.c, queue.d, queue.e, queue.g);
                            queue.i.start();
                            // One network dispatcher is started per slot in queue.h, so the slot
                            // count sets how many requests run in parallel.
                            for (int n = 0; n < queue.h.length; n++) {
                                c.a.b.j networkDispatcher = new c.a.b.j(queue.d, queue.f, queue.e, queue.g);
                                queue.h[n] = networkDispatcher;
                                networkDispatcher.start();
                            }
                            // The list is reset before the request is sent, so results from an
                            // earlier load are not kept.
                            kontyList=new ArrayList<Kaonty>();
                            o kontyRequest = new g_2(0,
                                    kaontyJson,
                                    null,
                                    new KaontyDataHolder(this), new KaontyCallbackHolder(this));
                            // Add the request to the RequestQueue.
                            kontyRequest.l = queue;
                            // Adding under the queue's lock keeps the tracked request set
                            // consistent with dispatcher threads reading it.
                            synchronized (queue.b) {
                                queue.b.add(kontyRequest);
                            }
                            kontyRequest.k = queue.a.incrementAndGet();
                            kontyRequest.e("add-to-queue");
                            queue.a(kontyRequest, 0);
                            // Requests that are not cached go straight to the network queue;
                            // cached ones go through the cache queue first.
                            if (!kontyRequest.m) {
                                queue.d.add(kontyRequest);
                            } else {
                                queue.c.add(kontyRequest);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_kaonty, container, false);
        adapter=new KaontyListAdapter();
        balanceView=view.findViewById(R.id.txt_solde);
        outcomeView=view.findViewById(R.id.txt_mivoaka);
        incomeView=view.findViewById(R.id.txt_miditra);
        RecyclerView rv=view.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        return view;
    }
}
