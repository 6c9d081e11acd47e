/*
 * Receives the image file paths that the plus panel reports.
 */
package com.elritix.bumblebeeapp.fragments.input;

import java.util.List;

public interface PathsCallback {

     void onPathsSelected(List<String> strings);

}
