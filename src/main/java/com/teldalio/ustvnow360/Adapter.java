/*
 * Binds channel entries from a Firebase Realtime Database query into rows that show a round logo
 * and a name, and tapping a logo opens StreamingActivity for that channel. FirebaseRecyclerAdapter
 * supplies each DataModelClass as the data changes. onCreateViewHolder inflates a row and caches
 * its views in myviewholder, and onBindViewHolder fills them. Data arrives only between
 * startListening and stopListening, which the owning activity calls.
 */
package com.teldalio.ustvnow360;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class Adapter extends FirebaseRecyclerAdapter<DataModelClass, Adapter.myviewholder> {

    /**
     * Context used to build and start the streaming Intent when a logo is clicked.
     */
    Context context;

    public Adapter(FirebaseRecyclerOptions<DataModelClass> options, Context context) {
        super(options);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(Adapter.myviewholder myviewholder, int position, DataModelClass model) {

        // Picasso loads the logo URL asynchronously, and because rows are recycled it cancels any
        // earlier load into the same view.
        Picasso.get().load(model.getchannelLogo()).into(myviewholder.ivChannelLogo);
        myviewholder.tvChannelName.setText(model.getChannelName());
        myviewholder.ivChannelLogo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, StreamingActivity.class);
                // The chosen channel reaches StreamingActivity through its static fields, set
                // before the launch, rather than as Intent extras.
                StreamingActivity.channelNameMain = model.getChannelName();
                StreamingActivity.channelUrlMain = model.getChannelURL();
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public Adapter.myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row, parent, false);
        return new Adapter.myviewholder(view);
    }

    class myviewholder extends RecyclerView.ViewHolder {
        CircleImageView ivChannelLogo;
        TextView tvChannelName;
        public myviewholder(@NonNull View itemView) {
            super(itemView);
            ivChannelLogo = itemView.findViewById(R.id.idIvRowChannelLogo);
            tvChannelName = itemView.findViewById(R.id.idRowChannelName);
        }

    }
}
