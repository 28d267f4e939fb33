/*
 * Response with no payload beyond the inherited code and msg.
 */
package unnamed;

public class ErrorResponse extends BaseResponse {
}
