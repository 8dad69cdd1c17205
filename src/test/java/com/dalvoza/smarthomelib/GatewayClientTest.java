package com.dalvoza.smarthomelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalvoza.cloudstub.GatewayStub;
import com.dalvoza.smarthomelib.socket.beans.Command;
import com.dalvoza.smarthomelib.socket.beans.DeviceStateBean;
import com.dalvoza.smarthomelib.socket.beans.GatewayDeviceBean;
import com.dalvoza.smarthomelib.socket.commond.CommandSet;
import com.dalvoza.smarthomelib.socket.constants.CommandConstants;
import com.dalvoza.smarthomelib.socket.encoder.ByteArrayEncoder;
import com.dalvoza.smarthomelib.socket.factory.IMSClientFactory;
import com.dalvoza.smarthomelib.socket.handler.DelimiterHandler;
import com.dalvoza.smarthomelib.socket.handler.HeartbeatRespHandler;
import com.dalvoza.smarthomelib.socket.helper.SocketPacket;
import com.dalvoza.smarthomelib.socket.interf.IMSClientInterface;
import com.dalvoza.smarthomelib.socket.netty.NettyTcpClient;
import com.dalvoza.smarthomelib.utils.GsonUtil;
import com.dalvoza.vhomepro.AppTest;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.string.StringEncoder;

/** The LAN gateway channel: NettyTcpClient against the gateway stand-in. */
public class GatewayClientTest extends AppTest {
    private final BlockingQueue<Command> in = new LinkedBlockingQueue<>();

    private Command next() throws InterruptedException {
        Command c = in.poll(5, TimeUnit.SECONDS);
        assertNotNull("no frame from the gateway", c);
        return c;
    }

    /** The gateway's answer to packet: same id and cmd. */
    private Command ask(IMSClientInterface client, SocketPacket packet) throws InterruptedException {
        client.sendMsg(packet);
        Command reply = next();
        assertEquals(packet.getCommandId(), reply.getCmdId());
        assertEquals(packet.getCommand().getCmd(), reply.getCmd());
        return reply;
    }

    private static <T> T payload(Command c, Class<T> type) {
        return GsonUtil.gson().fromJson(GsonUtil.gson().toJsonTree(c.getPayload()), type);
    }

    @Test
    public void commandsRepliesAndPushesOverTcp() throws Exception {
        try (GatewayStub gateway = new GatewayStub(0)) {
            IMSClientInterface client = IMSClientFactory.getIMSClient();
            client.connect("127.0.0.1", gateway.port(), packet -> in.add(packet.getCommand()));
            try {
                waitFor(() -> {
                    client.sendMsg(SocketPacket.buildHeartBearPacket(false));
                    return !gateway.received(CommandConstants.HEART_BEAT).isEmpty();
                });

                Command all = ask(client, CommandSet.getDeviceStatuesWithCategory(null));
                assertEquals("0", all.getResult());
                assertEquals(2, ((List<?>) all.getPayload()).size());
                DeviceStateBean bed = payload(ask(client, CommandSet.getDeviceStatuesWithDeviceId("0A0000000002")), DeviceStateBean.class);
                assertEquals(50.0, bed.getStatus().get(1).getValue(), 0);

                assertEquals("0", ask(client, CommandSet.sendDps("0A0000000001", "1", 1)).getResult());
                Command pushed = next();
                assertEquals(CommandConstants.DEVICE_STATUES_CHANGED, pushed.getCmd());
                DeviceStateBean lamp = payload(pushed, DeviceStateBean.class);
                assertEquals("0A0000000001", lamp.getDeviceId());
                assertEquals(1.0, lamp.getStatus().get(0).getCmdID(), 0);
                assertEquals(1.0, lamp.getStatus().get(0).getValue(), 0);
                HashMap<Object, Object> dps = new HashMap<>();
                dps.put(2, 80);
                ask(client, CommandSet.sendDps("0A0000000002", dps));
                assertEquals(80.0, payload(next(), DeviceStateBean.class).getStatus().get(0).getValue(), 0);
                Command refused = ask(client, CommandSet.sendDps("0A0000000009", "1", 1));
                assertEquals("1", refused.getResult());
                assertTrue(refused.getMsg().contains("not found"));

                ask(client, CommandSet.zigBeeNetWorkingEnable(true, 2));
                GatewayDeviceBean joined = payload(next(), GatewayDeviceBean.class);
                assertEquals("yes", joined.getJoin());
                assertEquals(3, ((List<?>) ask(client, CommandSet.getDeviceStatuesWithCategory("light")).getPayload()).size());
                assertEquals("0", ask(client, CommandSet.deleteDeviceWithId(joined.getDeviceId())).getResult());
                assertEquals("no", payload(next(), GatewayDeviceBean.class).getJoin());
                assertEquals("1", ask(client, CommandSet.deleteDeviceWithId(joined.getDeviceId())).getResult());

                List<?> scenes = (List<?>) ask(client, CommandSet.getSceneFromGateway()).getPayload();
                assertEquals("s1", ((java.util.Map<?, ?>) scenes.get(0)).get("sceneId"));
                ask(client, CommandSet.sendSceneDps("s1"));
                assertEquals("0A0000000001", payload(next(), DeviceStateBean.class).getDeviceId());
                assertEquals(1.0, payload(next(), DeviceStateBean.class).getStatus().get(0).getValue(), 0);
                assertEquals("1", ask(client, CommandSet.sendScene("s9", 0)).getResult());

                ask(client, CommandSet.sendTingsModel("childLock", 1));
                ask(client, CommandSet.sendHouseData(new HashMap<>(java.util.Map.of("houseName", "我的家"))));
                assertEquals("{\"policyName\":\"childLock\",\"policyValue\":1}", gateway.received(297).get(0));
                assertEquals("{\"houseName\":\"我的家\"}", gateway.received(516).get(0));

                assertNull(in.poll(300, TimeUnit.MILLISECONDS)); // heartbeat answers never reach the listener
            } finally {
                client.close();
            }
        }
    }

    @Test
    public void framesEndInCrLf_heartbeatAnswersStopAtTheirHandler() {
        EmbeddedChannel out = new EmbeddedChannel(new StringEncoder(StandardCharsets.UTF_8), new DelimiterHandler());
        out.writeOutbound(CommandSet.getSceneFromGateway().getCommandString());
        ByteBuf line = out.readOutbound();
        assertTrue(line.toString(StandardCharsets.UTF_8).matches("\\{\"cmdId\":\\d+,\"cmd\":273}\r\n"));
        EmbeddedChannel bytes = new EmbeddedChannel(new ByteArrayEncoder());
        bytes.writeOutbound(new byte[]{'{', '}'});
        assertEquals("{}\r\n", ((ByteBuf) bytes.readOutbound()).toString(StandardCharsets.UTF_8));

        EmbeddedChannel inbound = new EmbeddedChannel(new HeartbeatRespHandler(NettyTcpClient.getInstance()));
        inbound.writeInbound("{\"cmdId\":4,\"cmd\":257}", "", "{\"cmdId\":5,\"cmd\":261,\"payload\":{}}");
        assertEquals("{\"cmdId\":5,\"cmd\":261,\"payload\":{}}", inbound.readInbound());
        assertNull(inbound.readInbound());
    }
}
