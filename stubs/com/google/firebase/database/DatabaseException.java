// Stand-in for the Realtime Database client: the failure that FirebaseUI's adapters log for an
// error, and that DatabaseReference.child raises for a key with . # $ [ or ].
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
}
