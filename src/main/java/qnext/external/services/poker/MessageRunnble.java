/*
 * Buffers strings and broadcasts them from a background thread. setBroadcastMessage appends to a
 * 50-slot array, and the thread launched by start() wakes every sleepMillis (500) and sends queued
 * strings to the BroadcastNode in slot order, clearing each slot. Both array methods lock the
 * instance, and messageCount is volatile so run can test it without the lock.
 */
package qnext.external.services.poker;

import qnext.services.api.BroadcastNode;

public class MessageRunnble implements Runnable
{
   private Thread worker;
   private int sleepMillis=500;

   // The broadcast node to send messages to
   private BroadcastNode broadcastNode = null;
    
   private String[] messages;
   private volatile int messageCount=0;

   MessageRunnble(BroadcastNode node)
   {
      broadcastNode = node;
      messages = new String[50];
      for (int i = 0; i < 50; i++) {
         messages[i] = null;
      }
   }
   
   /**
    * Scans down from 48 for the highest filled slot and writes just above it. With slots 0 to 2
    * filled, the string goes to slot 3. With none filled, it goes to slot 0 and the count resets
    * to 1.
    */
   public synchronized void setBroadcastMessage(String string)
   {
      for (int i = 48; i >=0; i--) 
      {
         if ( messages[i] != null ) 
         {
            messages[i+1] = string;
            messageCount++;
            return;
         }
      }
      messages[0] = string;
      messageCount=1;
   }
   
   private synchronized void flushMessages()
   {
      for (int i = 0; i < 50; i++) {
         if ( messages[i] != null ) {
            broadcastNode.broadcast(messages[i]);
            messages[i] = null;
            messageCount--;
         }
      }
   }
   
   /**
    * Periodically broadcasts and clears any queued messages.
    */
   public void run()
   {
      for (;;)
      {
         try
         {
            // Attempt this loop approximately every half-second.
            Thread.sleep(sleepMillis);
         }
         catch (InterruptedException ex)
         {
            System.err.println(ex.toString());
         }
         if ( messageCount != 0 ) {
            flushMessages();
         }

      }
   }

   /**
    * Starts the worker thread if it has not been started yet.
    */
   public void start()
   {
      if(worker == null)
      {
         worker = new Thread(this);
         worker.start();
      }
   }
}
