// Stand-in for the Realtime Database client: the failure that FirebaseUI's adapters log for an
// error; the in-memory database never raises it.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
}
