// Stand-in for Moloco's HTTP request options (renamed copy).
package requestoptions

class RequestOptions
