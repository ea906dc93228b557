// Stand-in for the Audience Network SDK's playback-complete event, which no registry serves here.
package unnamed;

public class CompleteEvent extends VideoEvent {
}
