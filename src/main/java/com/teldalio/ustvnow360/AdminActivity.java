/*
 * Lets an operator add channels. A name, a stream URL and a logo picked from the gallery are
 * checked, the logo is uploaded to Firebase Storage, and once its download URL is known a record
 * is written under the fastChannels node. The picked image URI arrives through onActivityResult
 * and is kept in channelLogo, which the save button requires. A list bound to the same node,
 * driven by adminAdapter, shows the channels and listens only between onStart and onStop.
 */
package com.teldalio.ustvnow360;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

public class AdminActivity extends AppCompatActivity {
    EditText etChannelName, etChannelURL;
    ImageView ivPickImageFromGallery;
    Button btn;
    Uri channelLogo;
    String channelName, channelURL;
    RecyclerView adminRecyclerView;
    adminAdapter imAdminAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);

        // for uploading channel in firebase
        etChannelName = findViewById(R.id.idETChannelName);
        etChannelURL = findViewById(R.id.idETChannelUrl);
        btn = findViewById(R.id.idButton);
        ivPickImageFromGallery = findViewById(R.id.idIvPickImageFromGallery);

        //for recycler view
        adminRecyclerView = findViewById(R.id.idAdminRecyclerView);
        adminRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Queries the same fastChannels node that uploadDataToFirebase writes to, so new entries
        // show up in this list.
        FirebaseRecyclerOptions<DataModelClass> dcm = new FirebaseRecyclerOptions.Builder<DataModelClass>().setQuery(FirebaseDatabase.getInstance().getReference().child("fastChannels"), DataModelClass.class).build();
        imAdminAdapter = new adminAdapter(dcm);
        adminRecyclerView.setAdapter(imAdminAdapter);


        // for saving value to firebase
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                channelName = etChannelName.getText().toString().trim();
                channelURL = etChannelURL.getText().toString().trim();

                // Checks run in the order name, URL, logo, and only the first failure is reported;
                // name and URL are trimmed first, so whitespace alone counts as empty.
                if (TextUtils.isEmpty(channelName)) {
                    etChannelName.setError("Channel Name is Required");
                } else if (TextUtils.isEmpty(channelURL)) {
                    etChannelURL.setError("Channel Link is Required");
                } else if (channelLogo == null) {
                    Toast.makeText(AdminActivity.this, "Please Select Logo", Toast.LENGTH_SHORT).show();
                } else {
                    uploadDataToFirebase();
                }
            }
        });

        // for picking image from gallery
        ivPickImageFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImageFromGallery();
            }
        });
    }

    private void pickImageFromGallery() {
        // Request code 10; the picked image comes back through onActivityResult.
        ImagePicker.with(AdminActivity.this).start(10);
    }

    private void uploadDataToFirebase() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("File Uploader");
        dialog.show();
        // Each logo is stored under the current time in milliseconds inside the Fast Channel Logos
        // folder, so uploads get distinct names unless two start in the same millisecond.
        StorageReference uploader = FirebaseStorage.getInstance().getReference("Fast Channel Logos").child(String.valueOf(System.currentTimeMillis()));
        uploader.putFile(channelLogo)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        // The download URL is only available after the upload finishes, so the
                        // record is written from inside this nested success callback.
                        uploader.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                dialog.dismiss();
                                DataModelClass dcm;

                                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("fastChannels");
                                // The stored logo field is the public download URL, not the local
                                // gallery URI.
                                dcm = new DataModelClass(channelName, channelURL, uri.toString());
                                // The channel name, with _ for what a key can't hold, is the
                                // database key, so saving a channel with an existing name replaces
                                // that entry.
                                databaseReference.child(channelName.replaceAll("[.#$\\[\\]/]", "_")).setValue(dcm);
                                // The form is reset to the placeholder image, but channelLogo
                                // keeps the old URI, so a second save without picking again reuses
                                // it.
                                etChannelName.setText("");
                                etChannelURL.setText("");
                                ivPickImageFromGallery.setImageResource(R.drawable.pickimage);
                                Toast.makeText(AdminActivity.this, "Data Uploaded Successfully!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(UploadTask.TaskSnapshot snapshot) {
                        // The division is done on longs before the float conversion, so the
                        // percentage is a whole number: 512 of 2048 bytes gives 51200 / 2048 = 25,
                        // shown as 25 %.
                        float p = 100 * snapshot.getBytesTransferred() / snapshot.getTotalByteCount();
                        dialog.setMessage("Uploading...." + (int) p + " %");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // picker cancelled without a result
        if (data == null) {
            return;
        }
        // The image URI is kept for the next save and shown as a preview in place of the picker
        // placeholder.
        channelLogo = data.getData();
        ivPickImageFromGallery.setImageURI(channelLogo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list only receives database updates between startListening here and stopListening in
        // onStop.
        imAdminAdapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        imAdminAdapter.stopListening();
    }
}
