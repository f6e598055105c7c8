/*
 * Captures the arguments of a paged library request. When the session runs the task, they go with
 * the session, controller and sequence number to MediaSessionStub.G1.
 */
package androidx.media3.session;

public final class j6_2 implements MediaSessionStub.SessionTask {
  public final String d;
  public final int e;
  public final int f;
  public final MediaLibraryService.LibraryParams g;

  /**
   * The parameters come in as pageSize, parentId, page, but G1 receives them as parentId,
   * pageSize, page.
   */
  public j6_2(int pageSize, String parentId, int page,
      MediaLibraryService.LibraryParams params) {
    this.d = parentId;
    this.e = pageSize;
    this.f = page;
    this.g = params;
  }

  @Override
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo,
      int seq) {
    // The session must be a MediaLibrarySessionImpl, otherwise this cast throws
    // ClassCastException.
    return MediaSessionStub.G1(this.d, this.e, this.f, this.g,
        (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, seq);
  }
}
