// Stand-in for the Google ads SDK's start-up settings, which no registry serves here.
// Nothing in the first commit reads a setting from it, so it holds none.
package unnamed;

public final class InitConfig {
}
