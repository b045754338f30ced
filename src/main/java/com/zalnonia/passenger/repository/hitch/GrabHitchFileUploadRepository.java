/*
 * Contract for a two-step hitch file upload: getUploadUrl asks for an upload URL for a target and
 * file extension, then uploadFile sends a local file to that PUT URL.
 */
package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUploadFileResponse;

import io.reactivex.Single;

public interface GrabHitchFileUploadRepository {
    Single<HitchGetUploadUrlResponse> getUploadUrl(final String taxiTypeId, final String target, final String fileExtension);

    Single<HitchUploadFileResponse> uploadFile(
            final String putUrl, final String localFilePath, final String mimeType, final String filePath, final String target
    );
}
