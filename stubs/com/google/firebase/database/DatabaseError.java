// Stand-in for the Realtime Database client: the in-memory database makes no errors.
package com.google.firebase.database;

/**
 * Holds no code or message, unlike the real one.
 */
public class DatabaseError {
}
