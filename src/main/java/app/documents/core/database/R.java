package app.documents.core.database;

public final class R {
  private R() {}
}
