/*
 * Holds app identity and algorithm settings, with defaults kept until overwritten.
 */
package com.torbenia.drivethru.presence.model;

public class Application {

    public String packageName = "com.example.drivethru.presence";

    public String versionName = "1.2.1";

    public Algorithm algorithm = new Algorithm();

}
