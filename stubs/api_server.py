"""Stand-in for the app's web API, which can't be had here: read_pengaduan, create_pengaduan and
delete_pengaduan, with the complaints kept in memory, for the one user it is started with.

    python3 stubs/api_server.py PORT TOKEN ID NAME

ID is the user's id, the one the app saves at login; a complaint is credited to NAME, the user
the token belongs to. Port 0 picks a free port. The first line printed is the base address to
give the app.
"""
import datetime
import json
import sys
import urllib.parse
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

# The ids are the positions in the app's jenis and kota arrays, plus 1.
JENIS = ["Infrastruktur", "Kebersihan", "Keamanan", "Pelayanan Publik"]
KOTA = ["Jakarta", "Bandung", "Surabaya", "Medan"]

port, token, user_name = int(sys.argv[1]), sys.argv[2], sys.argv[4]
complaints = []
next_id = 1


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def authorized(self):
        if self.headers.get("Authorization") == token:
            return True
        self.answer(401, {"message": "Unauthorized"})
        return False

    def do_GET(self):
        if self.path != "/read_pengaduan":
            return self.answer(404, {"message": "Not found"})
        if self.authorized():
            self.answer(200, {"data": complaints})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if self.path not in ("/create_pengaduan", "/delete_pengaduan"):
            self.answer(404, {"message": "Not found"})
        elif not self.authorized():
            return
        elif self.path == "/create_pengaduan":
            self.create(body)
        else:
            self.delete(urllib.parse.parse_qs(body.decode()).get("id", [""])[0])

    def create(self, body):
        global next_id
        form = BytesParser(policy=HTTP).parsebytes(
            b"Content-Type: " + self.headers["Content-Type"].encode() + b"\r\n\r\n" + body)
        fields, foto = {}, None
        for part in form.iter_parts():
            name = part.get_param("name", header="content-disposition")
            if part.get_filename():
                foto = part.get_filename()
            else:
                fields[name] = part.get_payload(decode=True).decode()
        if not fields.get("judul"):
            return self.answer(400, {"message": "Judul kosong"})
        complaints.append({
            "id": str(next_id), "tanggal": datetime.date.today().isoformat(),
            "judul": fields["judul"], "deskripsi": fields.get("deskripsi", ""),
            "lokasi": fields.get("lokasi", ""),
            "jenis": JENIS[int(fields["id_jenis"]) - 1], "kota": KOTA[int(fields["id_kota"]) - 1],
            "petugas": None, "map": fields.get("map", ""), "masyarakat": user_name,
            "status": "0", "foto": foto, "hasil": None})
        next_id += 1
        self.answer(200, {"message": "Data berhasil disimpan"})

    def delete(self, complaint_id):
        for complaint in complaints:
            if complaint["id"] == complaint_id:
                complaints.remove(complaint)
                return self.answer(200, {"message": "Data berhasil dihapus"})
        self.answer(404, {"message": "Data tidak ditemukan"})


server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
print(f"http://127.0.0.1:{server.server_port}/", flush=True)
server.serve_forever()
