package app.documents.core;

public final class R {
  private R() {}
}
