/*
 * Marker interface that adds nothing to BaseAdListener, so implementing it means implementing
 * exactly that contract.
 */
package com.melvalia.videos.free.clips.images;

public interface AdListener
  extends BaseAdListener
{
}
