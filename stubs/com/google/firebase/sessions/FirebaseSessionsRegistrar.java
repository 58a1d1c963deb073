// Stand-in for Firebase Sessions' component factories: each builds one named placeholder component.
package com.google.firebase.sessions;

import components.DependencyContainer;

public final class FirebaseSessionsRegistrar {
    public static Object a(DependencyContainer c) {
        return "FirebaseSessions";
    }

    public static Object b(DependencyContainer c) {
        return "SessionsSettings";
    }

    public static Object c(DependencyContainer c) {
        return "SessionDatastore";
    }

    public static Object d(DependencyContainer c) {
        return "SessionGenerator";
    }

    public static Object e(DependencyContainer c) {
        return "SessionFirelogPublisher";
    }

    public static Object f(DependencyContainer c) {
        return "SessionLifecycleServiceBinder";
    }
}
