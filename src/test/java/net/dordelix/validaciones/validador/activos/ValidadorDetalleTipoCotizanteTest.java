/*
 * Test for ValidadorDetalle.validarTipoCotizante on a Cotizante built from one fixed-width header
 * line and one detail line. The constructor loads the configurations through the connection from
 * Conexion.getConexion(), then parses both lines using record types taken from the loaded map. The
 * only test is marked @Ignore, so JUnit skips it.
 */
package net.dordelix.validaciones.validador.activos;

import com.jtccia.validador.conexion.Conexion;

import java.util.ArrayList;

import net.dordelix.validaciones.estructura.LineaRegistroTipo1;
import net.dordelix.validaciones.estructura.LineaRegistroTipo2;
import net.dordelix.validaciones.estructura.TipoRegistro;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.validador.Cotizante;
import net.dordelix.validaciones.validador.ValidadorDetalle;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

public class ValidadorDetalleTipoCotizanteTest {

    /**
     * Field initializers run before this body, so cotizante already exists here. The
     * configurations must be filled before the record-type map is read.
     */
    public ValidadorDetalleTipoCotizanteTest() {
        configuraciones = new ConfiguracionesHelper(Conexion.getConexion());
        configuraciones.llenarConfiguraciones();
        String cadena0 = "0110001ASDSAD                                                                                                                                                                                                  NI800111234       5E                    U                                                  14-28 2018-112018-120000000000          000100000000000101186";
        // The map's values are not typed as TipoRegistro, hence the cast. The last argument is the
        // line number given to the record.
        encabezado = new LineaRegistroTipo1((TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_ENCEBEZADO), cadena0, 1);

        String cadena1 = "0200001CE575508          6200  11001ROJA                MARTINA                       DIEGO               ANDRES                                       00SINAFP      SINEPS      CCF24 00000030001000000 0000000000000000000000000000010000000.000000000000000000000000000000000000000000000000000000000000000000000.00000000000000000000000               000000000               0000000000.00000000000000000000000000.040000000627000.005000000000000.030000000000000.005000000000000.01000000000000                  N                                                                                                                                                              001000000240          ";
        linea2 = new LineaRegistroTipo2((TipoRegistro) ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE), cadena1, 2);

        // The single detail line is both the current detail and the only element of the detail
        // list.
        cotizante.setLineaTipoRegistro1(encabezado);
        cotizante.setLineaTipoRegistro2(linea2);
        ArrayList<LineaRegistroTipo2> lst = new ArrayList<LineaRegistroTipo2>();
        lst.add(linea2);
        cotizante.setListaRegistro2(lst);

    }

    /**
     * JUnit creates a new instance of the class for each test method, so every test gets a fresh
     * validator, cotizante and parsed lines.
     */
    private ValidadorDetalle validador = new ValidadorDetalle();
    private Cotizante cotizante = new Cotizante();
    private LineaRegistroTipo1 encabezado = null;
    private LineaRegistroTipo2 linea2 = null;
    ConfiguracionesHelper configuraciones=null;
    /**
     * Keys into the record-type map: 1 for the header layout and 2 for the detail layout.
     */
    private static int TR_ENCEBEZADO = 1;
    private static int TR_DETALLE = 2;

    @Test
    @Ignore
    public void validarTipoCotizante() throws Exception{
        validador.validarTipoCotizante(cotizante);
        // Expects exactly one error on the cotizante after the check.
        Assert.assertThat(cotizante.getListaErrores().size(), CoreMatchers.is(1));
    }


}
