// Stand-in for the Audience Network SDK's video event base type, which no registry serves here.
// PauseEvent, PlayEvent, ResumeEvent, ErrorEvent and CompleteEvent extend it.
package unnamed;

public abstract class VideoEvent {
}
