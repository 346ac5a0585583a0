/*
 * Presenter for the time map's clustering contract that passes the markers to the shared
 * ClusterAlgorithm instance and returns the cluster items it builds.
 */
package app.map;

import app.timemap.contract.TimeMapContract;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;

import java.util.Collection;
import java.util.Set;

import marker.MapMarker;
import clustering.ClusterAlgorithm;
import cluster.ClusterItem;

public class ClusterPresenter extends RepositoryPresenter implements TimeMapContract.ClusterPresenter {
  @Override
  public Set<ClusterItem> cluster(Collection<MapMarker> mapMarkers) {
    return ClusterAlgorithm.getInstance().cluster(mapMarkers);
  }
}
