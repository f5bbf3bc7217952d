// Stand-in for Firebase Messaging's topic: a topic name.
package com.google.firebase.messaging;


public final class Topic {
    public final String name;

    public Topic(String name) {
        this.name = name;
    }
}
