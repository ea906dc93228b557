// Stand-in for the start-up options of the outside SDK that AppInitializer stands in for.
// App passes the defaults; the SDK's options have no use here, so it holds none.
package unnamed;

public class AppBootstrapConfig {
}
