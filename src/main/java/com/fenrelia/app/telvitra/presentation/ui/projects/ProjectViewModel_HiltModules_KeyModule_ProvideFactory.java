/*
 * Returns the fully qualified class name of ProjectViewModel as a string key.
 */
package com.fenrelia.app.telvitra.presentation.ui.projects;

public final class ProjectViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.fenrelia.app.telvitra.presentation.ui.projects.ProjectViewModel";
  }
}
