/*
 * Maps each ticket status to a string resource id, kept in text for showing the status label.
 */
package ralrivel

import com.weldaria.maker.common.R

enum class TicketStatus(val text: Int){
    AVAILABLE(R.string.dp_available),
    SOLD(R.string.dp_sold),
    FORSALE(R.string.dp_for_sale),
    TRANSFERRED(R.string.dp_transferred)
}
