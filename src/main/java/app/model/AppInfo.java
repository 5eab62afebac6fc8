/*
 * Mutable data holder for four public string fields about an app; the no-argument constructor
 * leaves every field null.
 */
package app.model;

public class AppInfo {
  public String packageName;
  public String versionName;
  public String authorName;
  public String websiteUrl;

  public AppInfo() {
  }

  public AppInfo(String packageName, String versionName, String authorName, String websiteUrl) {
    this.packageName = packageName;
    this.versionName = versionName;
    this.authorName = authorName;
    this.websiteUrl = websiteUrl;
  }
}
