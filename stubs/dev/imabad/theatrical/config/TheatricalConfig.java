// Stand-in for Theatrical.
package dev.imabad.theatrical.config;

public class TheatricalConfig {
    public static final TheatricalConfig INSTANCE = new TheatricalConfig();
    public final Client CLIENT = new Client();

    public static class Client {
        public Double beamOpacity = 0.8;
    }
}
