/*
 * Feeds the admin screen's list from database query options: each row shows the channel's logo,
 * loaded by Picasso, and its name, and has a button that deletes that channel's node through the
 * adapter's reference for the row. The adapter's own listener then drops the row from the list, so
 * nothing here changes the list directly.
 */
package com.teldalio.ustvnow360;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds each channel to an admin list row showing its logo, its name and a remove control.
 */
public class adminAdapter extends FirebaseRecyclerAdapter<DataModelClass, adminAdapter.myviewholder> {

    public adminAdapter(FirebaseRecyclerOptions<DataModelClass> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(adminAdapter.myviewholder myviewholder, int position, DataModelClass model) {
        // Picasso loads the logo in the background and sets it on the view when done, so the image
        // may appear after the rest of the row.
        Picasso.get().load(model.getchannelLogo()).into(myviewholder.ivChannelLogo);
        myviewholder.tvChannelName.setText(model.getChannelName());
        // A new listener is set on each bind, replacing the one left from the channel the recycled
        // holder showed before.
        myviewholder.btnRemoveChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the row's position now, not when it was bound
                getRef(myviewholder.getBindingAdapterPosition()).removeValue();
            }
        });
    }

    @NonNull
    @Override
    public adminAdapter.myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, but attachToRoot stays false because RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adminrow, parent, false);
        return new adminAdapter.myviewholder(view);
    }

    class myviewholder extends RecyclerView.ViewHolder {
        CircleImageView ivChannelLogo;
        TextView tvChannelName;
        Button btnRemoveChannel;

        public myviewholder(@NonNull View itemView) {
            super(itemView);
            ivChannelLogo = itemView.findViewById(R.id.idIvRowChannelLogo);
            tvChannelName = itemView.findViewById(R.id.idRowChannelName);
            btnRemoveChannel = itemView.findViewById(R.id.idRowRemoveChannel);
        }
    }
}
