/*
 * Routes the work calendar after a check on one consumer: onNext casts the result to Boolean, and
 * onConsumerChecked opens CheckInvalidActivity when it is true or the consumer detail screen when
 * it is false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.fennevik.ui.main.consumer.CheckInvalidActivity;
import cn.fennevik.ui.main.consumer.ConsumerDetailActivity;
import cn.fennevik.ui.main.workroom.WorkCalendarActivity;

public class ConsumerCheckObserver
  extends ApiObserver
{
  final Long consumerId;
  final WorkCalendarActivity target;
  
  public ConsumerCheckObserver(WorkCalendarActivity activity, Context context, Long consumerId)
  {
    super(context);
    this.target = activity;
    this.consumerId = consumerId;
  }
  
  public void onConsumerChecked(Boolean invalid)
  {
    // A null result opens nothing. False starts ConsumerDetailActivity with the id stored at
    // construction, under the key extra_consumer_id.
    if (invalid != null) {
      if (invalid.booleanValue()) {
        this.target.openActivity(CheckInvalidActivity.class);
      } else {
        Intent intent = new Intent(this.target.getApplicationContext(), ConsumerDetailActivity.class);
        intent.putExtra("extra_consumer_id", this.consumerId);
        this.target.startActivity(intent);
      }
    }
  }
  
  @Override
  public void onNext(Object result)
  {
    onConsumerChecked((Boolean)result);
  }
}
